/*
 * Shows the call-log list in a RecyclerView, one LogObject per row. Each row shows the contact
 * name, or the raw number when no contact matches, along with a call type label, the formatted
 * time and the duration. Rows read the list given to the constructor. That list is kept by
 * reference, so changes to it show only after the adapter is notified. A tap on a row passes the
 * main activity and that row's number to Utils.showAlertBeforeOpeningWhatsapp.
 */
package com.seldavex.unknownwchat.adapter;

import android.provider.CallLog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldavex.unknownwchat.R;
import com.seldavex.unknownwchat.activity.MainActivity;
import com.seldavex.unknownwchat.utils.LogObject;
import com.seldavex.unknownwchat.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One row per call-log entry; tapping a row offers WhatsApp for its number.
 */
public class LogsAdapter extends RecyclerView.Adapter<LogsAdapter.LogViewHolder> {

    private final MainActivity mainActivity;
    private final List<LogObject> logs;
    /**
     * Formats as day, short month name and year, then 12-hour time with an AM/PM marker. Month
     * names and the marker follow the default locale as it was when the adapter was built.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault());

    public LogsAdapter(MainActivity mainActivity, List<LogObject> logs) {
        this.mainActivity = mainActivity;
        this.logs = logs;
    }

    @Override
    public LogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.log_row, parent, false);
        return new LogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LogViewHolder holder, int position) {
        final LogObject log = logs.get(position);
        String name = log.getContactName();
        // getContactName runs a contacts-provider query each time a row is bound. When it finds no
        // match it returns an empty string, and TextUtils.isEmpty treats that (and null) as empty,
        // so the number is shown instead.
        holder.txtName.setText(TextUtils.isEmpty(name) ? log.getNumber() : name);
        holder.txtType.setText(getTypeText(log.getType()));
        // The stored date is taken as milliseconds since the epoch, which is what Date expects.
        holder.txtDate.setText(dateFormat.format(new Date(log.getDate())));
        holder.txtDuration.setText(log.getCoolDuration());
        // The listener is set again on every bind because holders are recycled across positions.
        // The anonymous class captures the final log, so a tap always uses the entry bound here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showAlertBeforeOpeningWhatsapp(mainActivity, log.getNumber());
            }
        });
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    /**
     * Maps the CallLog.Calls type constants to labels. Any other value, such as voicemail, is
     * shown as "Other".
     */
    private String getTypeText(int type) {
        switch (type) {
            case CallLog.Calls.INCOMING_TYPE:
                return "Incoming";
            case CallLog.Calls.OUTGOING_TYPE:
                return "Outgoing";
            case CallLog.Calls.MISSED_TYPE:
                return "Missed";
            case CallLog.Calls.REJECTED_TYPE:
                return "Rejected";
            default:
                return "Other";
        }
    }

    /**
     * Looks up the four text views once, when the holder is created, so binding a recycled row
     * does no view search.
     */
    static class LogViewHolder extends RecyclerView.ViewHolder {
        final TextView txtName;
        final TextView txtType;
        final TextView txtDate;
        final TextView txtDuration;

        LogViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            txtType = itemView.findViewById(R.id.txtType);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtDuration = itemView.findViewById(R.id.txtDuration);
        }
    }
}
