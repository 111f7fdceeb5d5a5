package gj

/** The paging state of the message box: the last page shown. */
class ParamsManager {

    private var page = 0

    fun setCurrentPage(page: Int) {
        this.page = page
    }

    fun getCurrentPage(): Int = page
}
