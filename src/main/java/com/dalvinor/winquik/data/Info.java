/*
 * Loads a native library when constructed and declares two native methods that return strings.
 */
package com.dalvinor.winquik.data;

import app.strings.decode.a;

public final class Info {

    public Info() {
        System.loadLibrary(a.a(-3265412886L));
    }

    public final native String a(byte [] bytes);

    public final native String getPackage();

}
