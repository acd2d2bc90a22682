package app.meeting;

//~
