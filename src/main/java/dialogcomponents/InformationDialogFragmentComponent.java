package dialogcomponents;

/**
 * Entry point through which InformationDialogFragment is injected: the fragment component (app.di.FragmentComponent)
 * implements it, and Hilt_InformationDialogFragment casts its component to it.
 */
public interface InformationDialogFragmentComponent {
}
