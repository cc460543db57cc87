// Stand-in for the host IDE's API: something the IDE can show in its views.
package oracle.ide.model;

import javax.swing.Icon;

public interface Displayable {
    String getShortLabel();

    String getLongLabel();

    Icon getIcon();

    String getToolTipText();
}
