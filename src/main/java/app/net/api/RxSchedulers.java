package app.net.api;

import d.a.b0;
import d.a.g0;
import d.a.h0;

public class RxSchedulers {

    public static <T> h0<T, T> applySchedulers() {
        return new h0<T, T>() {
            @Override
            public g0<T> a(b0<T> upstream) {
                return upstream
                        .K5(d.a.e1.b_2.c())
                        .c4(d.a.s0.d.a_2.b());
            }

        };
    }

}
