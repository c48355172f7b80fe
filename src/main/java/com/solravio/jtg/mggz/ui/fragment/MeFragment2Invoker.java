package com.solravio.jtg.mggz.ui.fragment;

import g.a.b.c_2;
import g.a.c.b.a_2;

// Closure that runs the advised dialog method with its captured state
public class MeFragment2Invoker extends a_2 {
    public MeFragment2Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object g(Object[] closureArgs) {
        // Expects args[0] to be the MeFragment2 and args[1] the c_2; the casts below fail on
        // another order.
        Object[] args = a_5;

        MeFragment2.showPhotoSelectDialog((MeFragment2) args[0], (c_2) args[1]);
        return null;
    }
}
