/*
 * Calls the networking, trust and ad signal classes directly, using real TLS sockets, reflective
 * methods and static mocks. Trust stands in for the platform's trust manager: its real methods run
 * while X509TrustManager's own stay mocked. The reflective cleaner and finder are pointed at its
 * methods by name. CERT is a self-signed certificate for localhost, serving as both the server's
 * identity and the client's only trusted root.
 */
package net.selladex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.mockito.AdditionalMatchers.aryEq;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.isNull;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.GmaScarError;
import com.unity3d.scar.adapter.common.ScarErrorCode;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.security.cert.CertificateException;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import okhttp3.Protocol;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.junit.Test;
import org.mockito.MockedStatic;

import scar.signal.ScarQueryInfoCallback;
import scar.signal.ScarSignalProvider;

import scarads.ScarAdInfo;

/** The library parts' public calls. */
public class LibraryPartsTest {
    /**
     * Static, so anchor can compare by identity with the very object the tests pass in.
     */
    private static final HeldCertificate CERT = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();

    /** A trust manager whose extra methods the reflective classes call. */
    public abstract static class Trust implements X509TrustManager {
        /**
         * The three-argument form the cleaner invokes; it rejects bad.example and otherwise gives
         * the chain back as a list.
         */
        public List<X509Certificate> checkServerTrusted(X509Certificate[] chain, String authType, String host) throws CertificateException {
            if (host.equals("bad.example")) {
                throw new CertificateException("untrusted");
            }
            return List.of(chain);
        }

        public TrustAnchor anchor(X509Certificate cert) {
            // Throws on null, yet findTrustAnchor(null) is expected to return null.
            if (cert == null) {
                throw new IllegalStateException("no certificate");
            }
            // Identity, not equality: only CERT's own certificate object gets an anchor.
            return cert == CERT.certificate() ? new TrustAnchor(cert, null) : null;
        }

        /**
         * Private, so a reflective call from outside this class gets IllegalAccessException, which
         * the finder must turn into an AssertionError.
         */
        private TrustAnchor hidden(X509Certificate cert) {
            return null;
        }
    }

    private static Trust trust() {
        // CALLS_REAL_METHODS runs the concrete methods above; the interface's abstract ones return
        // defaults.
        return mock(Trust.class, CALLS_REAL_METHODS);
    }

    @Test
    public void socketAdapterOffersTheProtocolsInOrderAndReadsTheAgreedOne() throws Exception {
        HandshakeCertificates server = new HandshakeCertificates.Builder().heldCertificate(CERT).build();
        HandshakeCertificates client = new HandshakeCertificates.Builder().addTrustedCertificate(CERT.certificate()).build();
        AndroidSocketAdapter adapter = new AndroidSocketAdapter(Protocol.HTTP_1_0, Protocol.HTTP_1_1, Protocol.SPDY_3, Protocol.HTTP_2);
        // Port 0 picks a free port; a backlog of 1 is enough for the one client.
        try (SSLServerSocket listener = (SSLServerSocket) server.sslContext().getServerSocketFactory().createServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            CompletableFuture<Void> accepted = CompletableFuture.runAsync(() -> {
                try (SSLSocket socket = (SSLSocket) listener.accept()) {
                    SSLParameters parameters = socket.getSSLParameters();
                    // The server offers only http/1.1, so of the client's h2 and http/1.1, that
                    // one must be chosen.
                    parameters.setApplicationProtocols(new String[]{"http/1.1"});
                    socket.setSSLParameters(parameters);
                    socket.startHandshake();
                    // Blocks until the client closes, keeping the connection open while the client
                    // reads the agreed protocol.
                    socket.getInputStream().read();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            });
            try (SSLSocket socket = (SSLSocket) client.sslSocketFactory().createSocket(InetAddress.getLoopbackAddress(), listener.getLocalPort())) {
                adapter.configureTls(socket, "localhost", List.of(Protocol.HTTP_2, Protocol.HTTP_1_1));
                // The ALPN list keeps the order of the protocols passed in.
                assertArrayEquals(new String[]{"h2", "http/1.1"}, socket.getSSLParameters().getApplicationProtocols());
                // Before the handshake nothing is agreed, so the adapter must give null.
                assertNull(adapter.selectedProtocol(socket));
                socket.startHandshake();
                assertEquals("http/1.1", adapter.selectedProtocol(socket));
            }
            // Rethrows, wrapped, any failure on the server thread.
            accepted.join();
        }

        SSLSocket broken = mock(SSLSocket.class);
        when(broken.getSSLParameters()).thenReturn(new SSLParameters());
        IllegalArgumentException cause = new IllegalArgumentException("bad parameters");
        // A socket whose setSSLParameters throws stands for a platform that rejects the
        // parameters.
        doThrow(cause).when(broken).setSSLParameters(any());
        Throwable thrown = assertThrows(IOException.class, () -> adapter.configureTls(broken, "localhost", List.of(Protocol.HTTP_2)));
        assertEquals("Android internal error", thrown.getMessage());
        // configureTls must wrap that failure in an IOException while keeping the same cause
        // object.
        assertSame(cause, thrown.getCause());
    }

    @Test
    public void chainCleanerCallsItsMethodAndWrapsItsFailure() throws Exception {
        Trust trust = trust();
        ReflectiveChainCleaner cleaner = new ReflectiveChainCleaner(trust,
                Trust.class.getMethod("checkServerTrusted", X509Certificate[].class, String.class, String.class));
        X509Certificate cert = CERT.certificate();
        assertEquals(List.of(cert), cleaner.cleanChain("page.example", List.of(cert)));
        // The cleaner passes the chain as an array, RSA as the auth type and the host name.
        verify(trust).checkServerTrusted(aryEq(new X509Certificate[]{cert}), eq("RSA"), eq("page.example"));

        // A CertificateException from the method arrives wrapped twice: first in the reflective
        // InvocationTargetException, then in SSLPeerUnverifiedException.
        Throwable thrown = assertThrows(SSLPeerUnverifiedException.class, () -> cleaner.cleanChain("bad.example", List.of(cert)));
        assertEquals(InvocationTargetException.class, thrown.getCause().getClass());
        assertEquals("untrusted", thrown.getCause().getCause().getMessage());

        ReflectiveChainCleaner other = new ReflectiveChainCleaner(new Object(), Object.class.getMethod("toString"));
        assertEquals(cleaner, other);
        assertEquals(cleaner.hashCode(), other.hashCode());
    }

    @Test
    public void trustRootFinderGivesTheAnchorsCertificateOrNull() throws Exception {
        Trust trust = trust();
        ReflectiveTrustRootFinder finder = new ReflectiveTrustRootFinder(trust, Trust.class.getMethod("anchor", X509Certificate.class));
        // The anchor's certificate comes back as the same object as CERT's.
        assertSame(CERT.certificate(), finder.findTrustAnchor(CERT.certificate()));
        // A fresh certificate is not CERT, so anchor returns null and the finder passes that on.
        assertNull(finder.findTrustAnchor(new HeldCertificate.Builder().build().certificate()));
        assertNull(finder.findTrustAnchor(null));

        ReflectiveTrustRootFinder hidden = new ReflectiveTrustRootFinder(trust, Trust.class.getDeclaredMethod("hidden", X509Certificate.class));
        AssertionError error = assertThrows(AssertionError.class, () -> hidden.findTrustAnchor(CERT.certificate()));
        assertEquals("unable to get issues and signature", error.getMessage());
        assertEquals(IllegalAccessException.class, error.getCause().getClass());

        ReflectiveTrustRootFinder same = new ReflectiveTrustRootFinder(trust, Trust.class.getMethod("anchor", X509Certificate.class));
        // The same trust object and the same method make two finders equal, with equal hash codes.
        assertEquals(finder, same);
        assertEquals(finder.hashCode(), same.hashCode());
        assertNotEquals(finder, hidden);
        // A second mock is a different object, so a finder built on it is not equal.
        assertNotEquals(finder, new ReflectiveTrustRootFinder(trust(), Trust.class.getMethod("anchor", X509Certificate.class)));
    }

    @Test
    public void gmaErrorsCarryCodeMessageExtraInfoAndDomain() {
        ScarAdInfo ad = new ScarAdInfo("video", "meta");
        GmaScarError notLoaded = GmaScarError.createNotLoadedError(ad);
        assertEquals(ScarErrorCode.AD_NOT_LOADED_ERROR, notLoaded.code);
        assertEquals("Cannot show ad that is not loaded for placement video", notLoaded.message);
        // extraInfo holds the placement id, the metadata, then the message, in that order.
        assertArrayEquals(new Object[]{"video", "meta", notLoaded.message}, notLoaded.extraInfo);
        assertEquals("GMA", notLoaded.getDomain());

        GmaScarError missing = GmaScarError.createMissingQueryInfoError(ad);
        assertEquals(ScarErrorCode.QUERY_NOT_FOUND_ERROR, missing.code);
        assertEquals("Missing queryInfoMetadata for ad video", missing.message);
        assertArrayEquals(new Object[]{"video", "meta", missing.message}, missing.extraInfo);
    }

    @Test
    public void signalProviderAsksForTheAdFormatOrReportsTheMissingPlacement() {
        ScarSignalProvider provider = new ScarSignalProvider();
        try (MockedStatic<QueryInfo> queryInfo = mockStatic(QueryInfo.class)) {
            // QueryInfo is statically mocked, so generate does nothing; the null context must be
            // passed on unchanged.
            provider.getSignal(null, "video", true, null, null);
            queryInfo.verify(() -> QueryInfo.generate(isNull(), eq(AdFormat.INTERSTITIAL), any(AdRequest.class), any(ScarQueryInfoCallback.class)));
            // isInterstitial true asks for INTERSTITIAL, and false for REWARDED.
            provider.getSignal(null, "video", false, null, null);
            queryInfo.verify(() -> QueryInfo.generate(isNull(), eq(AdFormat.REWARDED), any(AdRequest.class), any(ScarQueryInfoCallback.class)));
        }

        List<String> reported = new ArrayList<>();
        // Both callbacks append to the same list, so one fixed message reported to each gives two
        // equal entries.
        provider.getSignalWithoutPlacementId(null, true, reported::add, reported::add);
        String message = "GMA v2000 - SCAR signal retrieval without a placementId not relevant";
        assertEquals(List.of(message, message), reported);
    }
}
