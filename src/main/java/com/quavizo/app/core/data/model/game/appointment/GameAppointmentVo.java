package com.quavizo.app.core.data.model.game.appointment;

import java.io.Serializable;

/**
 * A game that can be reserved, shown in the reservation lists.
 */
public class GameAppointmentVo implements Serializable {
}
