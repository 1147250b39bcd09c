package app.listener;

interface RemoteService {
}
