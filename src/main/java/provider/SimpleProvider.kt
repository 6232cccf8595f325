package provider

/**
 * Application-wide object the component provides (DI case 12, ApplicationComponent.simpleProvider);
 * nothing in the tree reads it.
 */
class SimpleProvider
