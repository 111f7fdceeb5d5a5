/*
 * Supplies the OkHttp application interceptors and network interceptors as two separate lists.
 */
package network2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

public interface InterceptorProvider {
    InterceptorProvider EMPTY = new InterceptorProvider() {
        @Override
        public List<Interceptor> getNetworkInterceptors() {
            return new ArrayList<>();
        }

        @Override
        public List<Interceptor> getApplicationInterceptors() {
            return new ArrayList<>();
        }
    };

    List<Interceptor> getApplicationInterceptors();

    List<Interceptor> getNetworkInterceptors();
}
