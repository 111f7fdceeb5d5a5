/*
 * Adapts a SendoffExWidget to the WidgetView contract. The constructor builds the widget on the
 * main view's map context, attaches the main view's sub-views, wires the clicks and registers the
 * widget with the main view. Item and button clicks go to the ActionListener supplied through
 * setListener. The other methods delegate to the widget or to the main view.
 */
package app.nav.view;

import android.content.Context;
import android.view.View;

import com.didi.nav.sdk.NavContract;
import com.didi.nav.sdk.driver.widget.SendoffExWidget;

public class SendoffPresenter implements NavViewContracts.WidgetView<NavViewContracts.ActionListener> {

	/**
	 * Precondition: setListener must run before the widget can be clicked, because both click
	 * handlers call listener without a null check.
	 */
	public SendoffPresenter(NavContract.MainView mainView) {
		this.mainView = mainView;
		sendoffWidget = new SendoffExWidget(mainView.getMapContext());
		sendoffWidget.setBottomView(mainView.getBottomView());
		sendoffWidget.setPassengerInfoView(mainView.getPassengerInfoView());
		sendoffWidget.setTitleView(mainView.getTitleView());
		// The message view is attached here only when present, but updateMessage later passes
		// getMsgView through unchecked.
		if (mainView.getMsgView() != null) {
			sendoffWidget.setMsgView(mainView.getMsgView());
		}
		sendoffWidget.setOnItemClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				// Each clicked item's tag must be an Integer; the cast throws on any other type,
				// and unboxing throws on a null tag.
				listener.onTagClick(((Integer) view.getTag()).intValue());
			}
		});
		sendoffWidget.setOnButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				listener.onClick();
			}
		});
		mainView.addWidget(sendoffWidget);
	}
	public NavContract.MainView mainView;
	public NavViewContracts.ActionListener listener;
	public SendoffExWidget sendoffWidget;


	@Override public void setListener(NavViewContracts.ActionListener listener) {
		this.listener = listener;
	}

	@Override public Context getContext() {
		return mainView.getMapContext();
	}

	@Override public NavContract.MainView getMainView() {
		return mainView;
	}

	@Override public com.didi.map.outer.map.MapView getMapView(){
		return mainView.getMapView();
	}

	@Override public void setWidgetVisible(boolean visible) {
		sendoffWidget.updateVisibility(visible, 2);
	}

	@Override public void dismissWidget() {
		if (sendoffWidget != null) {
			sendoffWidget.dismiss();
		}
	}

	@Override public void updateMessage() {
		if (mainView != null && sendoffWidget != null) {
			sendoffWidget.setMsgView(mainView.getMsgView());
		}
	}

	@Override public void stop() {
		// Destroys the widget first, then asks the main view, if set, to remove its widget.
		sendoffWidget.destroy();
		if (mainView != null) {
			mainView.removeWidget();
		}
	}
}
