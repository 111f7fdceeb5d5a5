package sidepage

import androidx.fragment.app.Fragment

/** The home screen's side page. */
class HomeSidePageFragment : Fragment()
