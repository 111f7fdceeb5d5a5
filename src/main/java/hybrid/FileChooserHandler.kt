/*
 * Describes a file-chooser request by mode, title, accept types and multiple selection, builds its
 * Intent, and turns a result code and returned Intent into URIs.
 */
package hybrid

import android.content.Intent
import android.net.Uri

interface FileChooserHandler : Tagged
{
    fun parseResultUris(resultCode: Int, data: Intent?): Array<Uri?>?
    fun getFileMode(): Int
    fun getTitle(): CharSequence?
    fun isMultiple(): Boolean
    fun createIntent(): Intent?
    fun getAcceptType(): String?
    fun getAcceptTypes(): Array<String?>?
}
