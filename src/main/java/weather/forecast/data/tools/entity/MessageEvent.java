/*
 * Empty class; an instance carries no data beyond its type.
 */
package weather.forecast.data.tools.entity;

public class MessageEvent{
}
