/*
 * Interface of operations that take y5 requests and responses and return n6 stream types and a
 * d6.f_2.
 */
package e6;

import n6.b0_2;
import n6.z_2;

import y5.d0_2;
import y5.f0_2;

public interface d_2 {
    long a(f0_2 response);

    void b();

    b0_2 c(f0_2 response);

    void cancel();

    void d();

    void e(d0_2 request);

    f0_2.a_2 f(boolean expectContinue);

    z_2 g(d0_2 request, long contentLength);

    d6.f_2 h();
}
