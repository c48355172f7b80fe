/*
 * Holds a SignFragment and a join point in its state array and, when run, passes them to
 * SignFragment.aroundBody, always returning null.
 */
package com.solravio.jtg.mggz.ui.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SignFragmentCall extends AroundClosure {

    public SignFragmentCall(Object[] argValues) {
        super(argValues);
    }

    @Override
    public Object run(Object[] args) {
        SignFragment o = (SignFragment) state[0];
        SignFragment.aroundBody(o, (JoinPoint) state[1]);
        return null;
    }
}
