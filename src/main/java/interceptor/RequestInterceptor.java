package interceptor;

import chain.InterceptorChain;

import http.ChainInterceptor;
import http.HttpResponse;

public final class RequestInterceptor implements ChainInterceptor {
  /**
   * Stateless, so one shared instance is created in the static initializer. The private
   * constructor blocks others.
   */
  public static final RequestInterceptor instance;

  private RequestInterceptor() {
  }

  @Override
  public HttpResponse intercept(ChainInterceptor.Chain chain) {
    // Requires the chain to be an InterceptorChain. Any other Chain implementation throws
    // ClassCastException here.
    InterceptorChain realChain = (InterceptorChain) chain;
    // Copies the chain with only the new exchange replaced, then proceeds with the same request
    return InterceptorChain.copyWith(realChain, 0, realChain.call().initExchange(realChain), null, 0, 0, 0, 61, null).proceed(realChain.request());
  }

  static {
    RequestInterceptor requestInterceptor = new RequestInterceptor();
    instance = requestInterceptor;
  }
}
