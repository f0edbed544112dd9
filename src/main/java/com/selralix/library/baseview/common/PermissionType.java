/*
 * Enumerates permission kinds, grouped by comments into categories; declaration order sets each
 * ordinal, so inserting a constant shifts every later ordinal.
 */
package com.selralix.library.baseview.common;

public enum PermissionType {
	//calender
	read_calender,
	write_calender,
	//camera
	camera,
	//contacts
	read_contacts,
	write_contacts,
	get_accounts,
	//location
	access_fine_locations,
	access_course_locations,
	//microphone
	record_audio,
	//phone
	read_phone_state,
	call_phone,
	read_call_log,
	write_call_log,
	add_voice_mail,
	use_sip,
	process_outgoing_calls,
	//sensors
	body_sensors,
	//sms
	send_sms,
	receieve_sms,
	read_sms,
	receive_wap_push,
	receive_mms,
	//storage
	read_external_storage,
	write_external_storage

}
