package r8;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** One entry of the More grid: icon, title and what a click does. */
public final class MoreItem {
    public final int icon;
    public final String title;
    public final Function0<Unit> action;

    public MoreItem(int icon, String title, Function0<Unit> action) {
        this.icon = icon;
        this.title = title;
        this.action = action;
    }
}
