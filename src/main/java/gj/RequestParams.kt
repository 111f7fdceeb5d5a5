package gj

/** One message-box load: the tab, 0 refresh / 1 load more / 2 refresh falling back to the stored page, and the page. */
class RequestParams(val tabType: Int, val refreshType: Int, val pageNumber: Int)
