/*
 * Two event states plus one static current state shared by every caller; the current state is null
 * until setState is first called.
 */
package us.lorsatec.sumo;

public enum SumoState {
    Off,
    Lobby;

    private static SumoState state;

    public static SumoState getState() {
        return state;
    }

    public static void setState(SumoState state) {
        SumoState.state = state;
    }
}
