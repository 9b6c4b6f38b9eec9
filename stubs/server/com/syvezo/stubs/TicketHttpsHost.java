/*
 * Replacement for the https train ticket host (kyfw.12306.cn): a JDK HttpsServer on port 443 of
 * ReplacementServer.address(), started once per process with a self-signed (EC) certificate for that
 * name made at start (Bouncy Castle). The process's trust store (javax.net.ssl.trustStore) is
 * pointed at a file holding only that certificate, so the app's own TLS checks accept it; this is
 * set before the app makes its first request. Requests go to the handler TicketRoutes sets.
 */
package com.syvezo.stubs;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.x509.X509V3CertificateGenerator;

public class TicketHttpsHost {
	static final String HOST = "kyfw.12306.cn";
	private static final char[] PASSWORD = "stubs-pass".toCharArray();

	private static HttpsServer server;
	static volatile HttpHandler handler;
	/** The paths served since the last reset, for checks of what the app asked. */
	public static final List<String> log = Collections.synchronizedList(new ArrayList<String>());

	@SuppressWarnings("deprecation")
	static synchronized void start(HttpHandler routes) throws Exception {
		handler = routes;
		log.clear();
		if (server != null) {
			return;
		}
		KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
		generator.initialize(256);
		KeyPair pair = generator.generateKeyPair();
		X500Principal name = new X500Principal("CN=" + HOST);
		X509V3CertificateGenerator cert = new X509V3CertificateGenerator();
		cert.setSerialNumber(BigInteger.valueOf(System.currentTimeMillis()));
		cert.setIssuerDN(name);
		cert.setSubjectDN(name);
		cert.setNotBefore(new Date(System.currentTimeMillis() - 86400000L));
		cert.setNotAfter(new Date(System.currentTimeMillis() + 365 * 86400000L));
		cert.setPublicKey(pair.getPublic());
		cert.setSignatureAlgorithm("SHA256withECDSA");
		cert.addExtension(Extension.subjectAlternativeName, false,
				new GeneralNames(new GeneralName(GeneralName.dNSName, HOST)));
		X509Certificate certificate = cert.generate(pair.getPrivate());

		KeyStore keys = KeyStore.getInstance("PKCS12");
		keys.load(null, null);
		keys.setKeyEntry(HOST, pair.getPrivate(), PASSWORD, new Certificate[] { certificate });
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, PASSWORD);
		SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
		context.init(kmf.getKeyManagers(), null, null);
		// The JDK's TLS engine builds its table of named curves once per process from the first EC
		// provider; Robolectric puts Conscrypt first, which rejects some curves and so breaks that
		// table. It is built here with Conscrypt set aside for a moment.
		Provider conscrypt = Security.getProvider("Conscrypt");
		int position = Arrays.asList(Security.getProviders()).indexOf(conscrypt) + 1;
		if (conscrypt != null) {
			Security.removeProvider("Conscrypt");
		}
		try {
			context.createSSLEngine();
		} finally {
			if (conscrypt != null) {
				Security.insertProviderAt(conscrypt, position);
			}
		}

		KeyStore trust = KeyStore.getInstance("PKCS12");
		trust.load(null, null);
		trust.setCertificateEntry(HOST, certificate);
		File file = File.createTempFile("stubs-trust", ".p12");
		file.deleteOnExit();
		try (OutputStream out = new FileOutputStream(file)) {
			trust.store(out, PASSWORD);
		}
		System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
		System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
		System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

		server = HttpsServer.create(new InetSocketAddress(ReplacementServer.address(), 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(context));
		server.createContext("/", exchange -> {
			log.add(exchange.getRequestURI().getRawPath());
			handler.handle(exchange);
		});
		server.start();
	}
}
