package com.hs.yjseller.home;

/**
 * Like BlurWithoutNoticeTask, with the picture saved while a notice line was shown.
 */
class BlurWithNoticeTask extends BlurWithoutNoticeTask {

    BlurWithNoticeTask(EarnFragment fragment, String srcPath) {
        super(fragment, srcPath);
    }
}
