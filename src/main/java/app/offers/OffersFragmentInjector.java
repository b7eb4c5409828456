/*
 * One injection hook, called with the fragment whose fields get filled.
 */
package app.offers;

/** Implemented by the fragment component: sets the offers tab's injected fields. */
public interface OffersFragmentInjector {
    void injectOffersFragment(OffersFragment offersFragment);
}
