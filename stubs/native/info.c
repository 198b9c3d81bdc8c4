/*
 * Stand-in for the native library behind com.dalvinor.winquik.data.Info. The genuine library is not
 * part of this project; this one never reports the genuine package, so the package check in
 * MyApplication.isWinquikPackage() stays false, and it decodes nothing.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_dalvinor_winquik_data_Info_getPackage(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_dalvinor_winquik_data_Info_a(JNIEnv *env, jobject self, jbyteArray bytes) {
    return (*env)->NewStringUTF(env, "");
}
