/*
 * Implements y_2.a to write an HTTP request through the chain's exchange and build the response.
 * It sends the headers and writes the body only when the method permits one and a body exists. It
 * handles "Expect: 100-continue" and interim 100 responses, then attaches the response body and
 * stamps the sent and received times. A "Connection: close" header on either side triggers
 * exchange.m(), and a 204 or 205 response reporting a positive body length raises
 * ProtocolException. The chain must be a g_2 with a non-null exchange.
 */
package e6;

import java.net.ProtocolException;

import kotlin.jvm.internal.Intrinsics;

import n6.p_2;

import y5.d0_2;
import y5.e0_2;
import y5.f0_2;
import y5.g0_2;
import y5.y_2;

public final class b_2 implements y_2 {
    /**
     * When true, a 101 response gets z5.b_2.c as its body instead of the body from
     * exchange.o(response).
     */
    private final boolean forWebSocket;

    public b_2(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public f0_2 a(y_2.a_2 chain) {
        try {
            f0_2 result;
            g_2 realChain = (g_2) chain;
            d6.c_2 exchange = realChain.h();
            Intrinsics.checkNotNull(exchange);
            d0_2 request = realChain.j();
            e0_2 requestBody = request.a();
            // Captured before the headers are written; it becomes the sent time of both the first
            // response and any follow-up response.
            long sentRequestMillis = System.currentTimeMillis();
            exchange.t(request);
            boolean bodyPermitted = f_2.b(request.h());
            f0_2.a_2 responseBuilder = null;
            boolean responseStartPending = true;
            if (!bodyPermitted || requestBody == null) {
                exchange.n();
            } else {
                // With "Expect: 100-continue" (matched case-insensitively), a response head is
                // read before the body. A non-null builder means the server answered early, so the
                // body is never written.
                if (x5.g_2.j("100-continue", request.d("Expect"), true)) {
                    exchange.f();
                    responseBuilder = exchange.p(true);
                    exchange.r();
                    // Cleared so that r() runs only once for this response head.
                    responseStartPending = false;
                }
                if (responseBuilder == null) {
                    if (requestBody.f()) {
                        exchange.f();
                        requestBody.h(p_2.c(exchange.c(request, true)));
                    } else {
                        n6.g_2 bufferedSink = p_2.c(exchange.c(request, false));
                        requestBody.h(bufferedSink);
                        bufferedSink.close();
                    }
                } else {
                    exchange.n();
                    if (!exchange.h().w()) {
                        exchange.m();
                    }
                }
            }
            if (requestBody == null || !requestBody.f()) {
                exchange.e();
            }
            if (responseBuilder == null) {
                responseBuilder = exchange.p(false);
                Intrinsics.checkNotNull(responseBuilder);
                if (responseStartPending) {
                    exchange.r();
                    responseStartPending = false;
                }
            }
            f0_2 response = responseBuilder.r(request).i(exchange.h().s()).s(sentRequestMillis).q(System.currentTimeMillis()).c();
            int code = response.k();
            // A 100 status is interim: a second response head is read and replaces it, and that
            // code drives every check below.
            if (code == 100) {
                f0_2.a_2 continueBuilder = exchange.p(false);
                Intrinsics.checkNotNull(continueBuilder);
                if (responseStartPending) {
                    exchange.r();
                }
                response = continueBuilder.r(request).i(exchange.h().s()).s(sentRequestMillis).q(System.currentTimeMillis()).c();
                code = response.k();
            }
            exchange.q(response);
            if (this.forWebSocket && code == 101) {
                result = response.T().b(z5.b_2.c).c();
            } else {
                result = response.T().b(exchange.o(response)).c();
            }
            if (x5.g_2.j("close", result.X().d("Connection"), true) || x5.g_2.j("close", f0_2.G(result, "Connection", null, 2, null), true)) {
                exchange.m();
            }
            // Bodies of 204 and 205 responses must be empty; a missing body counts as -1 and
            // passes the check.
            if (code == 204 || code == 205) {
                g0_2 responseBody = result.a();
                if ((responseBody != null ? responseBody.e() : -1L) > 0L) {
                    g0_2 reportedBody = result.a();
                    throw new ProtocolException("HTTP " + code + " had non-zero Content-Length: " + (reportedBody != null ? Long.valueOf(reportedBody.e()) : null));
                }
            }
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow always throws the original Throwable unchanged; the throw keyword only
            // lets the call stand as a statement.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions that the overridden method does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
