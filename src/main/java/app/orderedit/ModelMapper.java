package app.orderedit;

/**
 * Entry point through which EditOrderFragment is injected: the fragment component (app.di.FragmentComponent)
 * implements it, and app/orderedit/InjectedFragment casts its component to it.
 */
public interface ModelMapper {
}
