/*
 * Exposes a static setLaws call, marked with ExportMarker, that passes a list of laws to
 * OneLoginFacade's config API.
 */
package login.laws

import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.OneLoginFacade
import marker.ExportMarker

class LoginLaws {

    companion object LawsSetter {
        @JvmStatic
        @ExportMarker
        fun setLaws(laws: List<ILoginConfigApi.Law>) {
            OneLoginFacade.getConfigApi().setLawList(laws)
        }
    }

}
