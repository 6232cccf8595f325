package academycomponents;

/**
 * Entry point through which FragmentNavigationAcademy is injected: the fragment component (app.di.FragmentComponent)
 * implements it, and Hilt_FragmentNavigationAcademy casts its component to it.
 */
public interface FragmentNavigationAcademyComponent {
}
