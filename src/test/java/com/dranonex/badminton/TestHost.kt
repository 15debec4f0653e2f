package com.dranonex.badminton

import android.content.ComponentName
import com.dranonex.android.common.api.RetrofitManager
import com.dranonex.backend.BackendStub
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric answers bindService with a null name and binder unless told which service to hand
 * back: hand back the app's own MainService (created as Android would on BIND_AUTO_CREATE), so
 * MainActivity's connection gets its LocalBinder.
 */
fun connectMainService(app: App) {
    val service = Robolectric.buildService(MainService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MainService::class.java), service.onBind(null))
}

/**
 * Robolectric has no "AndroidKeyStore", which App.onCreate needs (IapManager keeps its status
 * encrypted with a key from it). Test-only: a JCA provider under that name that keeps AES keys in
 * memory, installed by a Robolectric plugin (META-INF/services) before each test creates App.
 */
object TestKeyStore {
    private val keys = ConcurrentHashMap<String, SecretKey>()

    fun install() {
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(KeyStoreProvider())
    }

    class Plugin : TestEnvironmentLifecyclePlugin {
        override fun onSetupApplicationState() {
            install()
            Backend.select()
        }
    }

    class KeyStoreProvider : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests") {
        init {
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }
    }

    class Generator : KeyGeneratorSpi() {
        private var alias = ""
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // by reflection: the spec may come from another class loader (the Robolectric sandbox)
            alias = params!!.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
        }
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES").apply { init(256) }.generateKey().also { keys[alias] = it }
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            keys[alias]?.let { KeyStore.SecretKeyEntry(it) }
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }
}

/**
 * The backend stand-in for every test: started once per Robolectric sandbox (a test of another
 * graphics mode runs in a sandbox of its own) on a free loopback port. Before each test creates App,
 * the plugin above points RetrofitManager's base-URL setting at the stand-in of the test's sandbox.
 */
object Backend {
    val stub = BackendStub()
    private val url = "http://127.0.0.1:${stub.start(0)}/"

    fun select() {
        System.setProperty(RetrofitManager.SERVER_URL_PROPERTY, url)
    }

    /** Fails unless the last request to [method] said its body is JSON. */
    fun assertSentJson(method: String) = org.junit.Assert.assertEquals(method, "application/json; charset=utf-8", stub.contentType(method))
}
