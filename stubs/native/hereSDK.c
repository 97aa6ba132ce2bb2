/* Stand-in for the native library hereSDK (libhereSDK.so, not available here) behind fm.jihua.here.utils.NUtils.sign(String): returns the 64-bit FNV-1a hash of the input's UTF-8 bytes as 16 lowercase hex digits, i.e. in Java: long h = 0xcbf29ce484222325L; for (byte b : s.getBytes(StandardCharsets.UTF_8)) { h ^= (b & 0xff); h *= 0x100000001b3L; } return String.format("%016x", h); */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>

JNIEXPORT jstring JNICALL Java_fm_jihua_here_utils_NUtils_sign(JNIEnv *env, jclass cls, jstring token)
{
    jclass charsets;
    jfieldID utf8Field;
    jobject utf8;
    jclass stringClass;
    jmethodID getBytes;
    jbyteArray bytes;
    jsize length;
    jbyte *data;
    uint64_t hash = 0xcbf29ce484222325ULL;
    char hex[17];
    jsize i;

    if (token == NULL) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/NullPointerException"), "token");
        return NULL;
    }
    charsets = (*env)->FindClass(env, "java/nio/charset/StandardCharsets");
    utf8Field = (*env)->GetStaticFieldID(env, charsets, "UTF_8", "Ljava/nio/charset/Charset;");
    utf8 = (*env)->GetStaticObjectField(env, charsets, utf8Field);
    stringClass = (*env)->FindClass(env, "java/lang/String");
    getBytes = (*env)->GetMethodID(env, stringClass, "getBytes", "(Ljava/nio/charset/Charset;)[B");
    bytes = (jbyteArray) (*env)->CallObjectMethod(env, token, getBytes, utf8);
    if ((*env)->ExceptionCheck(env)) {
        return NULL;
    }
    length = (*env)->GetArrayLength(env, bytes);
    data = (*env)->GetByteArrayElements(env, bytes, NULL);
    for (i = 0; i < length; i++) {
        hash ^= (uint8_t) data[i];
        hash *= 0x100000001b3ULL;
    }
    (*env)->ReleaseByteArrayElements(env, bytes, data, JNI_ABORT);
    snprintf(hex, sizeof hex, "%016llx", (unsigned long long) hash);
    return (*env)->NewStringUTF(env, hex);
}
