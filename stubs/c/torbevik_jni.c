/* Stands in for the native core library torbevik_jni (the app's C++ business layer, not rebuilt).
 * Its one entry point, Api.createApi, builds the Java stand-in com.torbevik.di.module.NativeApiStub
 * from the 14 collaborators it is handed and returns it. No CppProxy is ever created.
 * build/native.sh builds this file into <build>/libtorbevik_jni.so. */
#include <jni.h>

#define G "Lcom/torbevik/generated/"

JNIEXPORT jobject JNICALL Java_com_torbevik_generated_Api_createApi(JNIEnv *env, jclass api,
        jobject event_loop, jobject http_client, jobject thread_launcher, jobject dispatch_url_callback,
        jobject tyto_logger, jobject storage_helper, jobject locale_helper, jobject tyto_bus,
        jobject activity_monitor, jobject network_analyzer, jobject analytics_reporter,
        jobject platform_delegate, jobject flow_model_registry, jobject platform_step_factory) {
    /* The stand-in is loaded through the loader of Api, so it is the same class the app sees. */
    jobject loader = (*env)->CallObjectMethod(env, api,
            (*env)->GetMethodID(env, (*env)->GetObjectClass(env, api), "getClassLoader", "()Ljava/lang/ClassLoader;"));
    jclass cls = (jclass) (*env)->CallObjectMethod(env, loader,
            (*env)->GetMethodID(env, (*env)->GetObjectClass(env, loader), "loadClass", "(Ljava/lang/String;)Ljava/lang/Class;"),
            (*env)->NewStringUTF(env, "com.torbevik.di.module.NativeApiStub"));
    if ((*env)->ExceptionCheck(env)) return NULL;
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "(" G "EventLoop;" G "HttpPlatformClient;" G "ThreadLauncher;"
            G "DispatchUrlCallback;" G "TytoLoggerCallback;" G "StorageHelper;" G "LocaleHelper;" G "TytoBus;"
            G "IActivityMonitor;" G "NetworkAnalyzer;" G "AnalyticsReporter;" G "PlatformDelegate;"
            G "FlowModelRegistry;" G "PlatformStepFactory;)V");
    if (init == NULL) return NULL;
    return (*env)->NewObject(env, cls, init, event_loop, http_client, thread_launcher, dispatch_url_callback,
            tyto_logger, storage_helper, locale_helper, tyto_bus, activity_monitor, network_analyzer,
            analytics_reporter, platform_delegate, flow_model_registry, platform_step_factory);
}
