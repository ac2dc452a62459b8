/*
 * Builds a bottom dialog with close, manual-add and self-run buttons on first use and reuses it on
 * later calls. Its click listeners and its layout listener each receive this instance.
 * goToAddSelfRunActivity records a tap statistic and then passes an AddSelfRunAuthCallback to
 * CheckNameAuthTool.startActivityCheckLoginAuth.
 */
package com.hs.yjseller.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.icenter.settings.CheckNameAuthTool;
import com.hs.yjseller.istatistics.IStatistics;

/**
 * @ Description:选择添加商品对话框
 */

public class SelectAddGoodsDialog {
	int beforeRowCount;
	private final String SPACE_STR = "";
	int initTxtCount = 1;
	Context context;
	private Dialog selectAddGoodsDialog;

	public SelectAddGoodsDialog(Context context) {
		this.context = context;
	}

	public void showSelectAddGoodsDialog() {
		// The dialog is built only once. Later calls just show the same dialog, so the hint text
		// and the listeners are set up a single time.
		if (selectAddGoodsDialog == null) {
			selectAddGoodsDialog = new Dialog(context,
					R.style.dialog_bottom_full);
			Window window = selectAddGoodsDialog.getWindow();
			window.setContentView(R.layout.layout_select_add_goods);
			TextView tv_self_run_hint = (TextView) window
					.findViewById(R.id.tv_self_run_hint);
			tv_self_run_hint.setHighlightColor(0);// 防止文字选中蓝色
			String self_run_hint = context.getResources().getString(
					R.string.select_add_goods_dialog_self_run_hint);
			// The hint is applied from a global layout listener, which runs after the TextView has
			// been laid out.
			ViewTreeObserver vto = tv_self_run_hint.getViewTreeObserver();
			vto.addOnGlobalLayoutListener(new SelfRunHintLayoutListener(this, self_run_hint, tv_self_run_hint));

			window.findViewById(R.id.tv_close).setOnClickListener(new AddGoodsCloseClickListener(this));

			window.findViewById(R.id.btn_by_hand).setOnClickListener(new AddGoodsByHandClickListener(this));

			window.findViewById(R.id.btn_self_run).setOnClickListener(new AddGoodsSelfRunClickListener(this));
		}

		selectAddGoodsDialog.show();
	}

	final void goToAddSelfRunActivity() {
		// The statistic is recorded before the check starts, whatever the check's outcome.
		IStatistics.getInstance(context)
				.pageStatistic("shop_entrance", "addbuygoods", "tap");
		CheckNameAuthTool.startActivityCheckLoginAuth(context,
				new AddSelfRunAuthCallback(this));
	}

	public void dismissAddGoodsDialog() {
		if (selectAddGoodsDialog != null) {
			selectAddGoodsDialog.dismiss();
		}
	}
}
