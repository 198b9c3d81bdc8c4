/*
 * Copies the public fields into the Branch object's canonical URL, title, description, image and
 * metadata, then asks Branch for a short link with the given link properties and listener.
 */
package a0.a.a;

import android.content.Context;

import io.branch.indexing.BranchUniversalObject;

/**
 * Branch's BranchUniversalObject under its obfuscated name: its fields as the callers set them
 * ({@code f} canonical URL, {@code g} title, {@code h} description, {@code i} image URL, {@code j}
 * content metadata) and {@code a} generateShortUrl, which hands them to the object first.
 */
public class a extends BranchUniversalObject {

    public String f;
    public String g;
    public String h;
    public String i;
    public a0.a.b.a1.b j = new a0.a.b.a1.b();

    public void a(Context context, a0.a.b.a1.d linkProperties, a0.a.b.e.b listener) {
        setCanonicalUrl(f);
        setTitle(g);
        setContentDescription(h);
        setContentImageUrl(i);
        setContentMetadata(j);
        // Runs after all five setters, so the link is built from the field values as they are at
        // this call; a field set later has no effect on it.
        generateShortUrl(context, linkProperties, listener);
    }
}
