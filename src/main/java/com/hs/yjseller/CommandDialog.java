/*
 * Shows a popup built from a CommandDialogBean passed as the "data" extra. It has an HTML-or-plain
 * title, a list of picture rows sized to fit up to a cap, and a row of buttons styled from each
 * ButtonStyle. initParams must run before initViews, since it sets density and scales the pixel
 * sizes, and the row adapter also reads density. Tapping a row opens its segue through
 * WebViewNativeMethodController; button and close clicks go to separate listener classes.
 */
package com.hs.yjseller;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.home.popmanager.base.BasePopDialog;
import com.hs.yjseller.utils.ViewUtils;
import com.hs.yjseller.view.UIComponent.GoodsMaskView;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.net.bean.model.Dialog.ButtonStyle;
import com.wellatra.library.net.bean.model.Dialog.CommandDialogBean;

import java.util.List;

public class CommandDialog extends BasePopDialog {

	private TextView tvTitle = null;
	private ImageView ivClose = null;
	private ListView listView = null;
	private LinearLayout layoutBtns = null;

	private CommandDialogBean bean = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.command_dialog);
		// Without the bean there is nothing to draw, so the dialog closes at once.
		bean = (CommandDialogBean) getIntent().getSerializableExtra("data");
		if (bean == null) {
			finish();
		} else {
			initParams();
			initViews();
		}
	}

	/**
	 * Display density, zero until initParams sets it; the pixel sizes below and InfoAdapter's
	 * sizes are scaled by it.
	 */
	float density = 0f;
	private int BTN_MARGIN_LR = 4;
	private int BTN_PADDING = 10;
	private int LISTVIEW_MAX_HEIGHT = 240;

	private void initParams() {
		density = getResources().getDisplayMetrics().density;
		// Compound assignment truncates to int: at density 2.75 the margin 4 becomes 11 and the
		// padding 10 becomes 27.
		BTN_MARGIN_LR *= density;
		BTN_PADDING *= density;
	}

	private void initViews() {
		tvTitle = (TextView) findViewById(R.id.tv_title);
		ivClose = (ImageView) findViewById(R.id.iv_close);
		listView = (ListView) findViewById(R.id.list_view);
		layoutBtns = (LinearLayout) findViewById(R.id.lay_action_btns);
		addTitle(bean.getTitle());
		ivClose.setOnClickListener(new CommandCloseListener(this));
		setDataList();
		addButtons();
	}

	private void setDataList() {
		InfoAdapter adapter = new InfoAdapter(this, this);
		adapter.setList(bean.getInfos());
		listView.setAdapter(adapter);
		checkAndSetListViewHeight(listView);
	}

	private void addTitle(String title) {
		if (title.contains("<font")) {
			tvTitle.setText(Html.fromHtml(title));
		} else {
			tvTitle.setText(bean.getTitle());
		}
	}

	private void addButtons() {
		List<ButtonStyle> actions = bean.getActions();
		if (actions == null || actions.size() <= 0)
			return;
		// Several buttons hide the close icon; a single one leaves it visible.
		if (actions.size() > 1) {
			ivClose.setVisibility(View.GONE);
		} else {
			ivClose.setVisibility(View.VISIBLE);
		}
		for (int i = 0; i < actions.size(); i++) {
			TextView btn = createButton(actions.get(i));
			layoutBtns.addView(btn);
		}
	}

	private TextView createButton(ButtonStyle btnBean) {
		TextView btn = new TextView(this);
		// Width weight 1 splits the row evenly among the buttons.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
		params.gravity = Gravity.CENTER;
		params.setMargins(BTN_MARGIN_LR, 0, BTN_MARGIN_LR, 0);
		btn.setLayoutParams(params);
		btn.setGravity(Gravity.CENTER);
		btn.setPadding(BTN_PADDING, BTN_PADDING, BTN_PADDING, BTN_PADDING);
		btn.setText(btnBean.getTitle());
		// Non-positive sizes fall back to 18 sp, and missing or malformed text colors fall back to
		// white.
		btn.setTextSize(btnBean.getTextSize() > 0 ? btnBean.getTextSize() : 18f);
		btn.setTextColor(isValidColor(btnBean.getTextColor()) ? Color.parseColor(btnBean.getTextColor()) : Color.WHITE);
		// Without a valid background color the button gets no background drawable; the radius is
		// scaled by density, but the border width is passed as raw pixels.
		if (isValidColor(btnBean.getBgColor())) {
			GradientDrawable drawable = new GradientDrawable();
			drawable.setColor(Color.parseColor(btnBean.getBgColor()));
			drawable.setCornerRadius(btnBean.getRadius() * density);
			if (btnBean.getBorderWidth() > 0) {
				drawable.setStroke(btnBean.getBorderWidth(),
						isValidColor(btnBean.getBorderColor()) ? Color.parseColor(btnBean.getBorderColor())
						: Color.parseColor("#FF534c"));
			}
			// setBackground exists only from API 16; older versions need setBackgroundDrawable.
			if (Build.VERSION.SDK_INT >= 16) {
				btn.setBackground(drawable);
			} else {
				btn.setBackgroundDrawable(drawable);
			}
		}
		btn.setTag(btnBean);
		btn.setOnClickListener(new CommandButtonListener(this));
		return btn;
	}

	/**
	 * Checks only shape: non-null, a leading '#', and 7 or 9 characters, as in #RRGGBB or
	 * #AARRGGBB.
	 */
	private boolean isValidColor(String color) {
		if (color == null)
			return false;
		if (color.length() == 7 || color.length() == 9) {
			if (color.startsWith("#"))
				return true;
		}
		return false;
	}

	/**
	 * Null segues are ignored; otherwise a controller bound to this activity opens the page.
	 */
	final void segue(GlobalPageSegue segue) {
		if (segue == null) {
			return;
		}
		WebViewNativeMethodController controller = new WebViewNativeMethodController(
				this, null);
		controller.segueAppSpecifiedPages(segue);
	}

	/**
	 * Sets the list height to the sum of its rows plus count-1 dividers, capped at 240dp. For
	 * example, three 100px rows with 2px dividers give 304px, under the 480px cap at density 2.
	 * Six such rows give 610px and are clamped to 480.
	 */
	public void checkAndSetListViewHeight(ListView listView) {
		InfoAdapter listAdapter = (InfoAdapter) listView.getAdapter();
		if (listAdapter == null)
			return;
		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = listAdapter.getView(i, null, listView);
			// measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		int dividerHeight = listView.getDividerHeight();
		params.height = totalHeight + (listAdapter.getCount() - 1) * dividerHeight;
		if (params.height > LISTVIEW_MAX_HEIGHT * density) {
			params.height = (int) (LISTVIEW_MAX_HEIGHT * density);
		}
		listView.setLayoutParams(params);
	}

	/**
	 * Builds rows in code; its dp sizes are scaled by the dialog's density in the constructor, so
	 * density must already be set.
	 */
	public static class InfoAdapter extends BaseAdapter<PictureInfo> {
		final CommandDialog outer;

		private int PIC_WIDTH_HEIGHT = 86;
		private int MARGIN = 15;

		public InfoAdapter(CommandDialog outer, Context context) {
			super(context);
			this.outer = outer;
			PIC_WIDTH_HEIGHT *= outer.density;
			MARGIN *= outer.density;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder(outer);
				convertView = createLayout(holder);
			} else {
				// A recycled row carries its ViewHolder as its tag, set in createLayout.
				holder = (ViewHolder) convertView.getTag();
			}
			final PictureInfo info = getItem(position);
			holder.goodsMaskView.setGoods(info.getTitleIconUrl(), null, null);
			holder.title.setText(info.getTitle());
			// A new listener on each bind keeps a recycled row pointing at its current item's
			// segue.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					outer.segue(info.getSegue());
				}
			});
			return convertView;
		}

		private RelativeLayout createLayout(ViewHolder holder) {
			RelativeLayout layout = null;
			layout = new RelativeLayout(context);
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			layout.setLayoutParams(params);
			// 图标
			holder.goodsMaskView = new GoodsMaskView(context);
			// A generated id lets the title's RIGHT_OF and ALIGN_TOP rules reference the icon.
			holder.goodsMaskView.setId(ViewUtils.generateViewId());
			RelativeLayout.LayoutParams picParams = new RelativeLayout.LayoutParams(PIC_WIDTH_HEIGHT,
					PIC_WIDTH_HEIGHT);
			picParams.setMargins(MARGIN, MARGIN, MARGIN, MARGIN);
			holder.goodsMaskView.setLayoutParams(picParams);
			layout.addView(holder.goodsMaskView);
			// 文字
			holder.title = new TextView(context);
			RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			titleParams.addRule(RelativeLayout.RIGHT_OF, holder.goodsMaskView.getId());
			titleParams.addRule(RelativeLayout.ALIGN_TOP, holder.goodsMaskView.getId());
			titleParams.setMargins(0, 0, MARGIN, 0);
			holder.title.setLayoutParams(titleParams);
			holder.title.setMaxLines(2);
			holder.title.setEllipsize(TextUtils.TruncateAt.END);
			holder.title.setGravity(Gravity.CENTER_VERTICAL);
			holder.title.setTextColor(Color.BLACK);
			holder.title.setTextSize(15f);
			layout.addView(holder.title);

			layout.setTag(holder);
			return layout;
		}
	}

	/**
	 * Holds one row's icon and title views; stored as the row's tag so getView can reuse them.
	 */
	public static class ViewHolder {

		final CommandDialog outer;

		public ViewHolder(CommandDialog outer) {
			super();
			this.outer = outer;
			this.goodsMaskView = null;
			this.title = null;
		}

		public GoodsMaskView goodsMaskView;
		public TextView title;
	}
}
