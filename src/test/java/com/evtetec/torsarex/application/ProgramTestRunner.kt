package com.evtetec.torsarex.application

import android.app.Application
import android.content.Context
import java.lang.reflect.Method
import java.util.Properties
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.pluginapi.config.GlobalConfigProvider
import org.robolectric.shadows.ShadowApplication
import org.robolectric.util.inject.Injector

/**
 * Robolectric, creating the manifest's content providers before the Application's onCreate, as a device does
 * (androidx.startup's InitializationProvider starts WorkManager, which the Application's graph asks for), and giving
 * the application the process a device gives it ([ProcessShadow], in the configuration every test starts from), a new
 * one for each test.
 */
class ProgramTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass, Injector.Builder()
    .bind(Properties::class.java, System.getProperties())
    .bind(GlobalConfigProvider::class.java, ProgramConfig::class.java).build()) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        // Each test's program starts in a new process, as a device starts it: androidx.startup and WorkManager, kept in
        // static fields, start afresh with that program's Application (the last test's WorkManager would run this one's
        // work in that test's program).
        mapOf("androidx.startup.AppInitializer" to listOf("sInstance"),
            "androidx.work.impl.WorkManagerImpl" to listOf("sDelegatedInstance", "sDefaultInstance")).forEach { (name, fields) ->
            val type = sandbox.bootstrappedClass<Any>(Class.forName(name))
            fields.forEach { type.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        }
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    class ProgramConfig : GlobalConfigProvider {
        override fun get(): Config = Config.Builder().setShadows(ProcessShadow::class.java).build()
    }

    /**
     * A device names the application's process after its package when the manifest names none, and its
     * ApplicationInfo says so; Robolectric leaves that name null on SDK 28 and later, and WorkManager, comparing it
     * with the running process's name, took the application for a secondary process and ran no work. The name is
     * given as the application is attached, before its content providers start WorkManager.
     */
    @Implements(Application::class)
    class ProcessShadow : ShadowApplication() {
        override fun callAttach(context: Context) {
            context.applicationInfo.apply { if (processName == null) processName = packageName }
            super.callAttach(context)
        }
    }
}
