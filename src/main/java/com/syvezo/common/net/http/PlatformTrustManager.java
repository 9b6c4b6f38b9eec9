/*
 * Forwards every certificate check to the platform's default X509TrustManager. Initialising the
 * default TrustManagerFactory with a null KeyStore selects the system trust store.
 * PlatformTrustSSLSocketFactory installs one instance in its SSLContext. As a result, server
 * chains are checked against the system CAs rather than the empty keystore that RestClient passes
 * to the factory.
 */
package com.syvezo.common.net.http;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class PlatformTrustManager implements X509TrustManager {
	final PlatformTrustSSLSocketFactory factory;

	// platform default trust manager that does the actual certificate checks
	private final X509TrustManager delegate;

	PlatformTrustManager(PlatformTrustSSLSocketFactory factory)
			throws NoSuchAlgorithmException, KeyStoreException {
		this.factory = factory;
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init((KeyStore) null);
		X509TrustManager found = null;
		// Takes the first X509 manager the factory returns and skips other TrustManager kinds.
		for (TrustManager tm : tmf.getTrustManagers()) {
			if (tm instanceof X509TrustManager) {
				found = (X509TrustManager) tm;
				break;
			}
		}
		delegate = found;
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		delegate.checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		delegate.checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return delegate.getAcceptedIssuers();
	}
}
