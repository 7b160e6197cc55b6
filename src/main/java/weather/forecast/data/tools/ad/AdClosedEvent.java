/*
 * Empty marker event posted on the bus when an ad flow ends.
 */
package weather.forecast.data.tools.ad;

public class AdClosedEvent {
}
