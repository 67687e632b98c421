/*
 * Base fragment of the cutter screens, the counterpart of BridaTixMyBaseActivity. What they use
 * (layout id, title switch, initData/initUI, mActivity, the content view) comes from BaseFragment.
 */
package com.lansosdk.self.tools.base;

import com.pritedex.base.fragment.BaseFragment;

public abstract class BridaTixMyBaseFragment extends BaseFragment {
}
