package s8;

import java.util.concurrent.locks.ReentrantLock;

public class Lock extends ReentrantLock {
}
