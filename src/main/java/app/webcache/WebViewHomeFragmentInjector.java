package app.webcache;

/**
 * Injector of WebViewHomeFragment, implemented by the fragment component. The fragment has no
 * injected fields, so its Hilt base only checks that its component is one.
 */
public interface WebViewHomeFragmentInjector {
}
