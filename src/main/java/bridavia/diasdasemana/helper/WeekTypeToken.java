/*
 * Gson TypeToken for ImageConfig, used by getWeekConfig to parse the week asset.
 */
package bridavia.diasdasemana.helper;

import com.google.gson.reflect.TypeToken;

import model.ImageConfig;

class WeekTypeToken extends TypeToken<ImageConfig> {
    public WeekTypeToken() {
    }
}
