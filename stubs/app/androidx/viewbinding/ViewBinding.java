// Stand-in for androidx.viewbinding's ViewBinding (not served by any registry): the interface
// PermissionX's generated bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
