package c.g.j0;

import com.facebook.internal.CallbackManagerImpl;

/** The Facebook SDK's CallbackManagerImpl under its obfuscated name. */
public class d extends CallbackManagerImpl implements c.g.f {
}
