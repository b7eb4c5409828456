/*
 * A callback that applies the header button codes to DestinationActivity5. It reads and flips the
 * activity's position field, where 0 is the first input and 1 the second, and calls updateInputs
 * so the fields redraw.
 */
package ka;

import com.teldetix.rentalcars.ui.destination.DestinationActivity5;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the header buttons' codes: 2 clears the field being typed in, 3 adds a drop-off (shows
 * the second field and switches to it), 4 goes back, 5 switches between the two fields.
 */
public final class PositionHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final DestinationActivity5 activity;

    public PositionHandler(DestinationActivity5 activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer code) {
        // A null code is treated as 0, and like any unknown code it falls through to default and
        // does nothing.
        switch (code == null ? 0 : code) {
            case 2:
                // clearInput takes 1 for the first field and 2 for the second, one more than
                // position.
                activity.clearInput(activity.position == 0 ? 1 : 2);
                break;
            case 3:
                activity.getViewModel().tabPosition.setValue(1);
                activity.position = 1;
                activity.updateInputs();
                break;
            case 4:
                activity.onBackPressed();
                break;
            case 5:
                activity.position = activity.position == 0 ? 1 : 0;
                activity.updateInputs();
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
