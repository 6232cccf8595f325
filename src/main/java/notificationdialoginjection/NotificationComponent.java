package notificationdialoginjection;

/**
 * Entry point through which NotificationBottomDialogFragment is injected: the fragment component (app.di.FragmentComponent)
 * implements it, and Hilt_NotificationBottomDialogFragment casts its component to it.
 */
public interface NotificationComponent {
}
