/*
 * Gson TypeToken for ImageConfig, used by getOthersConfig to parse the others asset.
 */
package bridavia.diasdasemana.helper;

import com.google.gson.reflect.TypeToken;

import model.ImageConfig;

class OthersTypeToken extends TypeToken<ImageConfig> {
    public OthersTypeToken() {
    }
}
