package config

import com.google.gson.Gson
import java.lang.reflect.Type

/** The JSON parser of the remote config's values (gson). */
object OrangeViewDelegate {
    val jsonParser = JsonParser()

    class JsonParser {
        private val gson = Gson()

        fun parse(json: String, type: Type): Any? = gson.fromJson(json, type)
    }
}
