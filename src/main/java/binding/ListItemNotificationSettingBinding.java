// Generated-style view binding for layout list_item_notification_setting.xml (written by hand: view binding is not generated in this build).
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.switchmaterial.SwitchMaterial;
import one.cryptoguru.cryptotradingacademy.R;

public final class ListItemNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchMaterial settingSwitch;

  public ListItemNotificationSettingBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchMaterial settingSwitch) {
    this.rootView = rootView;
    this.settingSwitch = settingSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNotificationSettingBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the id of the view that is looked up, so that
    // a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.settingSwitch;
      SwitchMaterial settingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitch == null) {
        break missingId;
      }

      return new ListItemNotificationSettingBinding((FrameLayout) rootView, settingSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
