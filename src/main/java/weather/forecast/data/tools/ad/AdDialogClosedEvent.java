/*
 * Empty marker event whose receipt clears an activity's dialog-showing flag.
 */
package weather.forecast.data.tools.ad;

public class AdDialogClosedEvent {
}
