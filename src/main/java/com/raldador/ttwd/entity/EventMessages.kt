package com.raldador.ttwd.entity

/** EventBus: an event was edited. */
class ChangeEventBean {
    var eventBean: EventBean? = null
}

/** EventBus: an event was deleted. */
class DeleteEvent {
    var eventBean: EventBean? = null
}

/** EventBus: the chosen background changed ("ttwdBg"). */
class ChangeBgBean

/** EventBus: the chosen helper image changed ("ttwdHelper"). */
class ChangeHelperBean

/** EventBus: the helper was shown or hidden ("ttwdHelperShow"). */
class ChangeHelperShowBean

/** EventBus: the ticked life cards changed ("ttwdLifeSet"). */
class ChangeLifeBean

/** EventBus: another city was chosen ("ttwdCity"). */
class ChangeCityBean
