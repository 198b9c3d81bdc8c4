/*
 * Exposes the content metadata's custom map as a final field, holding what getCustomMetadata
 * returned at construction.
 */
package a0.a.b.a1;

import io.branch.referral.util.ContentMetadata;

import java.util.Map;

/** Branch's ContentMetadata under its obfuscated name: {@code A} is its custom metadata map. */
public class b extends ContentMetadata {

    public final Map<String, String> A = getCustomMetadata();
}
